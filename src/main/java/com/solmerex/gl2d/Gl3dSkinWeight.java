package com.solmerex.gl2d;

public class Gl3dSkinWeight {

	// 에니메이션의 각 본 인덱스별 가중치 정보
	public float[] mWeight;

	// 어떤 본의 가중치 정보인가
	public short[] mBoneIdx;

	// 몇개 되었는가!
	public int mCount;

	/**
	 * Capacity is fixed at nCount. Unused slots keep weight 0 and bone index -1.
	 */
	public Gl3dSkinWeight(int nCount) {
		mWeight = new float[nCount];
		mBoneIdx = new short[nCount];
		mCount = 0;
		for (int i = 0; i < nCount; i++) {
			mWeight[i] = 0.0f;
			mBoneIdx[i] = -1;
		}
	}

	/**
	 * Entries past capacity are silently dropped.
	 */
	public void Add(float fWeight, short nBoneIdx) {
		if (mCount >= mWeight.length)
			return;

		mWeight[mCount] = fWeight;
		mBoneIdx[mCount] = nBoneIdx;
		mCount++;
	}
}
