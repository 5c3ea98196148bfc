/*
 * Camera whose position, look-at point and up vector ease toward target values on each Step. Set
 * snaps the current and target values together. SetTo with a factor below 1 sets only the targets
 * and the easing factor, and Step then closes that fraction of the remaining gap.
 */
package com.solmerex.base;

public class PhysicsCamera extends PhysicsObject
{
	public float 		mUpX, mUpY, mUpZ;
	public float 		mUpXto, mUpYto, mUpZto;
	public float 		mSeeX, mSeeY, mSeeZ;
	public float 		mSeeXto, mSeeYto, mSeeZto;
	public float 		mXto, mYto, mZto;
	public float 		mShakeX, mShakeY, mShakeZ;
	public float 		mToLerp;
	
	public PhysicsCamera(float x, float y, float z, float seeX, float seeY, float seeZ)
	{
		super(0, x, y, z, 0, 0, 0);
		SetSystemType(SYSTEMTYPE_CAMERA);
		// The default up vector is (0, -1, 0).
		Set(x, y, z, seeX, seeY, seeZ, 0, -1, 0);
		SetGravity(0);
	}
	
	public PhysicsCamera(float x, float y, float z, float seeX, float seeY, float seeZ,
			float upX, float upY, float upZ)
	{
		super(0, x, y, z, 0, 0, 0);
		SetSystemType(SYSTEMTYPE_CAMERA);
		Set(x, y, z, seeX, seeY, seeZ, upX, upY, upZ);
		SetGravity(0);
	}
	
	public void Set(float x, float y, float z, float seeX, float seeY, float seeZ,
			float upX, float upY, float upZ)
	{
		SetPosition(x, y, z);
		mXto = x;
		mYto = y;
		mZto = z;
		mSeeX = seeX;
		mSeeXto = seeX;
		mSeeY = seeY;
		mSeeYto = seeY;
		mSeeZ = seeZ;
		mSeeZto = seeZ;
		mUpX = upX;
		mUpXto = upX;
		mUpY = upY;
		mUpYto = upY;
		mUpZ = upZ;
		mUpZto = upZ;
	}
	
	public void SetTo(float x, float y, float z, float seeX, float seeY, float seeZ,
			float upX, float upY, float upZ, float toLerp)
	{
		// A factor of 1 or more snaps at once and leaves mToLerp unchanged.
		if(toLerp >= 1.0f)
		{
			Set(x, y, z, seeX, seeY, seeZ, upX, upY, upZ);
		}
		else
		{
			mXto = x;
			mYto = y;
			mZto = z;
			mSeeXto = seeX;
			mSeeYto = seeY;
			mSeeZto = seeZ;
			mUpXto = upX;
			mUpYto = upY;
			mUpZto = upZ;
			mToLerp = toLerp;
		}
	}
	
	public void SetShake(float x, float y, float z)
	{
		mShakeX = x;
		mShakeY = y;
		mShakeZ = z;
	}
	
	public void Step()
	{
		float dx = (mXto - mPosition.x);
		float dy = (mYto - mPosition.y);
		float dz = (mZto - mPosition.z);
		
		// Position moves through an instant force proportional to the remaining offset, while
		// look-at and up are interpolated directly. With a factor of 0.1, a look-at value going
		// from 0 toward 10 becomes 1, then 1.9.
		AddForceInstant(dx * mToLerp, dy * mToLerp, dz * mToLerp);
		mSeeX += (mSeeXto - mSeeX) * mToLerp;
		mSeeY += (mSeeYto - mSeeY) * mToLerp;
		mSeeZ += (mSeeZto - mSeeZ) * mToLerp;
		mUpX += (mUpXto - mUpX) * mToLerp;
		mUpY += (mUpYto - mUpY) * mToLerp;
		mUpZ += (mUpZto - mUpZ) * mToLerp;
		super.Step();
	}
}
