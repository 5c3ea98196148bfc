/*
 * Runs a world of linked physics objects. Step advances every object through StepObject before the
 * base step. Draw sets the camera perspective and up to four lights, draws the objects in depth
 * order, then switches to an orthographic projection for the base drawing. Every query walks the
 * package list from GetFirstObject along mNextObject and treats an object as live when mType or
 * mSystemType is not -1. MoveObject moves one object and resolves its collisions, using a shared
 * backup object and hit list. The camera is itself a registered object found by system type, so
 * the camera setters create and add it on first use.
 */
package com.solmerex.base;

import android.opengl.Matrix;

import java.util.Arrays;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class PhysicsWorld extends BaseObject {

	/**
	 * Values for SetSortType, read by DrawObject to break ties between objects of equal mDepth;
	 * any value other than SORTTYPE_Z takes the distance path.
	 */
	public static final int SORTTYPE_Z =		0;
	public static final int SORTTYPE_DISTANCE =	1;
		
	/**
	 * Values for GetObjectList; any value other than SORT_Z_DESC sorts ascending, and only these
	 * two fill the sort keys with z.
	 */
	public static final int SORT_Z_ASC =		1;
	public static final int SORT_Z_DESC =		2;

	/**
	 * Holds every registered object, the camera included; set to null by Release, after which the
	 * methods that check it return 0, null or false or do nothing.
	 */
	protected PhysicsObjectPackage 		mPhysicsObjectPackage = new PhysicsObjectPackage();
	
	/**
	 * Holds the objects hit in one collision pass; the array grows when a single pass hits more
	 * objects than it can hold.
	 */
	private PhysicsObject mPhysicsObjectListCollisionTarget[] = new PhysicsObject[20];
	/**
	 * Snapshot of the moving object that MoveObject rewinds to; one instance is reused by every
	 * MoveObject call.
	 */
	private PhysicsObject mObjectBackup = new PhysicsObject();
	
	/**
	 * Buffers for GetObjectList, reallocated on each call, so an array returned earlier is not
	 * changed by a later call.
	 */
	private PhysicsObject mSortObjectList[];
	private int mSortIdx[];
	private float mSortData[];

	private int mSortType = SORTTYPE_Z;

	/**
	 * Static scratch space for the up-vector calculation in SetCameraTo, shared by every
	 * PhysicsWorld instance.
	 */
	private static float[] mMatrix = new float[16];
	private static float[] mVector = new float[4];
	private static float[] mVector2 = new float[4];
	
	
	/// 関数 ----------------------------------------------------------------------------------------
	/// 初期化
	public PhysicsWorld(float width, float height, float depth, float gravity)
	{
		super(width, height, depth, gravity); 
	}
	
	/**
	 * 後片付け
	 */
	public void Release()
	{
		// The null checks make a repeated Release skip the package and backup instead of releasing
		// them twice.
		if (mPhysicsObjectPackage != null) {
			mPhysicsObjectPackage.Release();
			mPhysicsObjectPackage = null;
		}
		mPhysicsObjectListCollisionTarget = null;
		mSortObjectList = null;
		mSortIdx = null;
		mSortData = null;
		
		if (mObjectBackup != null) {
			mObjectBackup.Release();
			mObjectBackup = null;
		}
		
		super.Release();
	}
	
	public int Step()
	{
		// Objects move before the base step runs, and the base result is returned unchanged.
		StepObject();

		return super.Step();
	}
	
	public void Draw(Gl2dDraw g)
	{
		
		PhysicsObject object;
		PhysicsObject main_light;
			
			// Without a camera no perspective or light is set and the previous light setup stays
			// in place, but objects are still drawn.
			PhysicsCamera camera = this.GetCamera();
			if (camera != null) {

				this.SetPers(false, g);
				
				// ライトの設定
				int light_set_count = 0;
				// Lights are rebuilt every frame: the first object flagged as both light and main
				// light is added first, then other lights in list order until four are set.
				g.DeleteLight();
				main_light = null;
				for (object = mPhysicsObjectPackage.GetFirstObject();
					 object != null;
					 object = object.mNextObject)
				{
					// メインライト
					if (object.mIsLight && object.mIsMainLight) {
						g.AddLight(
								object.mPosition.x,
								-object.mPosition.y,
								object.mPosition.z,
								object.mLightColor_Diff,
								object.mLightColor_Spec,
								object.mLightColor_Ambi,
								object.mLightIntensity);
						
						light_set_count++;
						main_light = object;

						break;
					}
				}
				
				for (object = mPhysicsObjectPackage.GetFirstObject();
					 object != null;
					 object = object.mNextObject)
				{
					// Skipping main_light keeps it from being added twice; with no main light,
					// main_light is null and up to four ordinary lights are added.
					if (object.mIsLight && object != main_light) {

						// ライトは最大4つまで
						if (light_set_count >= 4) {
							break;
						}
						light_set_count++;
						
						g.AddLight(
							object.mPosition.x,
							-object.mPosition.y,
							object.mPosition.z,
							object.mLightColor_Diff,
							object.mLightColor_Spec,
							object.mLightColor_Ambi,
							object.mLightIntensity);
						
					}
				}
				
			}
			
		// SetOrth after the objects means the base Draw works in an orthographic projection.
		this.DrawObject(g);
		
		g.SetOrth();
		
		super.Draw(g);
	}
	
	// ソートステータス設定
	public void SetSortType(int sort_type)
	{
		mSortType = sort_type;
	}
	
	// カメラへのパースセット
	public void SetPers(boolean is_2d, Gl2dDraw g)
	{
		// Near 10, far 100000 and angle 25 are the defaults passed to the full overload.
		SetPers(is_2d, 10f, 100000f, 25f, g);
	}
	public void SetPers(boolean is_2d, float near_distance, float far_distance, float angle_lenz_to_y, Gl2dDraw g)
	{

		PhysicsCamera camera = this.GetCamera();
		if (camera != null) {

			g.SetPers(is_2d, near_distance, far_distance, angle_lenz_to_y);
			// Positions are flipped in y for GL; shake offsets are added to the look-at point
			// only, so shaking moves the view direction but not the eye.
			g.SetLookAt(
					camera.mPosition.x, -camera.mPosition.y, camera.mPosition.z,
					
					camera.mSeeX + camera.mShakeX, -camera.mSeeY - camera.mShakeY, camera.mSeeZ,
					camera.mUpX, -camera.mUpY, camera.mUpZ);

		}
		
	}
	
	// 物理演算全般
	public int GetObjectCount()
	{
		if (mPhysicsObjectPackage == null) {
			return 0;
		}
		
		return mPhysicsObjectPackage.GetObjectCount();
	}

	// 物理演算全般
	public int GetObjectCount(int object_type)
	{
		if (mPhysicsObjectPackage == null) {
			return 0;
		}
		
		PhysicsObject object;
		int cnt = 0;
		// Counts by mType alone, without the live check used by the other queries.
		for (object = mPhysicsObjectPackage.GetFirstObject();
			 object != null;
			 object = object.mNextObject)
		{
			if (object.mType == object_type) {
				cnt++;
			}
		}
		
		return cnt;
	}

	// 物理演算全般
	public void MoveObject(PhysicsObject move_object)
	{
		
		// Moves one object frame by frame; the first movement collects every other object it
		// collides with, and if any are found the mover rewinds to the backup and replays the move
		// at precision 1.0 against just those candidates.
		PhysicsObject object;
		int return_val;
		int cnt;
		int hit_cnt;
		
		// 移動開始フレームの初期化
		move_object.ReadyToMove();
		
		// 壁ヒット判定の初期化
		move_object.mIsCollisionHitX = false;
		move_object.mIsCollisionHitY = false;
		move_object.mIsCollisionHitZ = false;
		
		// 衝突判定処理で失敗したり座標が衝突したときのためにバックアップ
		mObjectBackup.Set(move_object);
		
		// Each pass starts with an empty candidate list; a confirmed hit during a replay saves the
		// current state as the new backup and jumps back here for a fresh full scan.
		retry:
		while (true) {
			
			// 衝突相手リストの初期化
			cnt = 0;
			
			// Runs while frames remain; the inner do-while repeats MoveProcess until it returns 0,
			// and collisions are checked only when the mover's collision type is neither 0 nor 2.
			while (move_object.mMoveFrame < move_object.mMoveFrameTotal) {
				
				do {
					// 移動処理
					return_val = move_object.MoveProcess();
					
					// 当たり判定がある場合のみ衝突判定
					if (move_object.mCollisionType != 0 && move_object.mCollisionType != 2) {
						
						// cnt is 0 only until candidates are found, so the full scan of all
						// objects runs first and later movements check only the listed candidates.
						if (cnt == 0) {
							
							// 衝突判定(衝突相手の抽出)
							object = mPhysicsObjectPackage.GetFirstObject();
							while (object != null) {
								// A collision check can release the mover; the method then returns
								// at once without restoring the backup.
								if (move_object.mIsReleased) {
									return;
								}

								// 自分に対する判定は行わない
								if (object != move_object) {
									// Only live targets whose collision type is not 0, 2 or 3 are
									// tested.
									if (object.mType != -1 || object.mSystemType != -1) {
										
										// 当たり判定がない相手とは当たり判定しない
										if (    object.mCollisionType != 0
												&& object.mCollisionType != 2
												&& object.mCollisionType != 3
												) {
											
											// 衝突判定(成功なら次の処理へ)
											if (move_object.CheckCollision(object, false)) {
												if (move_object.mIsReleased) {
													return;
												}
												
												// 衝突リストに登録
												if (cnt >= mPhysicsObjectListCollisionTarget.length) {
													// The list doubles when full, e.g. the 21st hit
													// copies the 20 entries into a 40-slot array; it
													// never shrinks.
													mPhysicsObjectListCollisionTarget = Arrays.copyOf(mPhysicsObjectListCollisionTarget, mPhysicsObjectListCollisionTarget.length * 2);
												}
												mPhysicsObjectListCollisionTarget[cnt] = object;
												cnt++;
											}
										}
									}
								}
								
								object = object.mNextObject;
							}
							
							// Any candidate rewinds the mover to the state saved before this pass
							// and restarts the same mMove at full precision; the break leaves only
							// the do-while, so the outer while continues with cnt above 0.
							if (cnt > 0) {
								
								// 今の段階で衝突する可能性がある場合は再判定へ
								
								// 座標を元に戻す
								move_object.Set(mObjectBackup);
								
								// 移動先適用率を高める(必ず移動先精度100%で判定する)
								move_object.SetCollisionPrecision(1.0f);
								move_object.ReadyToMove(move_object.mMove.x, move_object.mMove.y, move_object.mMove.z);
								
								break;
							}
							
						} else {
							
							// 衝突リストの相手とだけ再判定
							hit_cnt = 0;
							// Replays test only the stored candidates, so an object outside the
							// list is not seen until the next full scan after a retry.
							for (int n = 0; n < cnt; n++) {
								if (move_object.mIsReleased) {
									return;
								}

								object = mPhysicsObjectListCollisionTarget[n];
								
								// 自分に対する判定は行わない
								if (object != move_object) {
									if (object.mType != -1 || object.mSystemType != -1) {
									
										// 当たり判定がない相手とは当たり判定しない
										if (    object.mCollisionType != 0
												&& object.mCollisionType != 2
												&& object.mCollisionType != 3
												) {
											
											// 衝突判定(成功なら次の処理へ)
											if (move_object.CheckCollision(object, true)) {
												if (move_object.mIsReleased) {
													return;
												}
												
												hit_cnt++;
											}
											
										}
										
									}
								}
								
							}
							
							// A confirmed hit restores the precision saved in the backup, restarts
							// the remaining move from here and makes this state the new backup
							// before the rescan.
							if (hit_cnt > 0) {
								
								// 移動先適用率を戻す
								move_object.SetCollisionPrecision(mObjectBackup.mCollisionPrecision);
								move_object.ReadyToMove(move_object.mMove.x, move_object.mMove.y, move_object.mMove.z);
								
								mObjectBackup.Set(move_object);
								
								// 最初から判定し直す
								continue retry;
							}
						}
					}
				} while (return_val != 0);
			}
			
			// Reached once the frames run out with no retry pending; the mover keeps its final
			// state without a restore.
			return;
		}
		
	}
	
	public void StepObject()
	{
		PhysicsObject object;

		if (mPhysicsObjectPackage == null) {
			return;
		}
		
		mPhysicsObjectPackage.CheckReleasedObject();
		
		// 処理実行
		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			
			// IncreasePhysicsFrame gives the number of steps this object runs now, possibly zero;
			// each step runs the whole trigger, move and Step sequence.
			int step_cnt = object.IncreasePhysicsFrame();
			while (step_cnt-- > 0) {
						
				// 物理計算直前フレームを保存
				object.mLastStepPhysicsFrame = object.mPhysicsFrame;
				
				// 有効なオブジェクトのみ処理
				if (object.mType != -1 || object.mSystemType != -1) {
					
					// Paused objects skip triggers, movement and Step while the counter below
					// still counts down; e.g. mPauseFrame 2 with three steps skips two and runs
					// the third.
					if (object.mPauseFrame == 0) {
						
						// 登録オブジェクトのタイプによる処理
						
						// トリガーの判定
						if (object.mCollisionType == 2) {
							
							// An object with collision type 2 calls CheckTrigger on every other
							// live object whose collision type is not 0, before its own move,
							// stopping once it is released.
							PhysicsObject object2;
							
							// 判定対象の抽出
							object2 = mPhysicsObjectPackage.GetFirstObject();
							
							while (object2 != null && object.mIsReleased == false) {
								
								// 自分に対する判定は行わない
								if (object != object2) {
									if (object2.mType != -1 || object2.mSystemType != -1) {
										
										// 当たり判定がない相手とは当たり判定しない
										if (object2.mCollisionType != 0) {
											
											if (object.mIsReleased == false) {
												object.CheckTrigger(object2);
											}
											
										}
									}
								}
								
								object2 = object2.mNextObject;
							}
							
						}
						
						// 移動処理
						if (object.mIsReleased == false) {
							// Triggers, movement and Step run in this order, each only while the
							// object is still unreleased.
							MoveObject(object);
						}
	
						if (object.mIsReleased == false) {
							// オブジェクトごとの設定処理を実行
							object.Step();
						}
					}
					
				}
				
				// The pause counter also counts down for objects that are not live, as long as
				// they are not released.
				if (object.mIsReleased == false && object.mPauseFrame > 0) {
					object.mPauseFrame--;
				}
	
			}
			
			object = object.mNextObject;
		}

		
	}
	
	public void DrawObject(Gl2dDraw g)
	{
		// Draws by repeated selection: each pass scans every object for the undrawn, visible, live
		// one with the smallest mDepth, marks it with mCheckDraw 1 and draws it, until a pass
		// finds none, so n objects take n+1 scans.
		PhysicsObject min_object;
		float min_depth;
		float min_z;
		float min_distance;
		float distance;
		
		PhysicsCamera camera = this.GetCamera();
						
		if (mPhysicsObjectPackage == null) {
			return;
		}
		
		// 表示
		do {
			min_object = null;
			// The starting bounds mean only objects with mDepth of at most 10000 can be picked;
			// ties go to the smaller z in Z mode and to the larger XZ distance from the camera
			// otherwise, so far objects draw first.
			min_depth = 10000;
			min_z = 100000000;
			min_distance = 0;
			
			PhysicsObject object = mPhysicsObjectPackage.GetFirstObject();
			while (object != null) {
				if (object.mType != -1 || object.mSystemType != -1) {
					
					if (object.mCheckDraw == 0 && object.mVisible) {
						
						if (mSortType == SORTTYPE_Z) {
							
							if (object.mDepth < min_depth
									||
									(object.mDepth == min_depth && object.mPosition.z < min_z)
									) {
								min_object = object;
								min_depth = object.mDepth;
								min_z = object.mPosition.z;
							}
							
						} else {
							
							// In distance mode nothing is picked without a camera, so no object is
							// drawn.
							if (camera != null) {
								
								distance = WipiTools.GetLen(object.mPosition.x, object.mPosition.z, camera.mPosition.x, camera.mPosition.z);
								
								if (object.mDepth < min_depth
										||
										(object.mDepth == min_depth && distance > min_distance)
										) {
									min_object = object;
									min_depth = object.mDepth;
									min_distance = distance;
								}
								
							}
						}
					}
				}
				
				object = object.mNextObject;
			}

			if (min_object != null) {
				min_object.mCheckDraw = 1;
				min_object.Draw(g);
			}
			
		} while (min_object != null);
		
		// Clears every mark, live or not, so the next DrawObject starts with all objects undrawn.
		PhysicsObject object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			
			object.mCheckDraw = 0;
			
			object = object.mNextObject;
		}
		
	}

	public PhysicsCamera SetCamera(float lenz_x, float lenz_y, float lenz_z, float see_x, float see_y, float see_z)
	{
		// Both short forms pass a frame value of 1 to SetCameraTo.
		return SetCameraTo(lenz_x, lenz_y, lenz_z, see_x, see_y, see_z, 1);
	}

	public PhysicsCamera SetCamera(float lenz_x, float lenz_y, float lenz_z, float see_x, float see_y, float see_z, float up_x, float up_y, float up_z)
	{
		return SetCameraTo(lenz_x, lenz_y, lenz_z, see_x, see_y, see_z, up_x, up_y, up_z, 1);
	}

	public PhysicsCamera SetCameraTo(float lenz_x, float lenz_y, float lenz_z, float see_x, float see_y, float see_z, float frame)
	{
		float up_x;
		float up_y;
		float up_z;
		float angle_y_to_seez, angle_x_to_z;
		
		// カメラが見る位置から上向きベクトルを求める
		
		// 視線の角度(Y軸を基準として対するlenz-seeから見たy=0の位置に対するXZ断面図に対する)
		angle_y_to_seez = -WipiTools.GetAngle360(0, 0, see_y - lenz_y, -WipiTools.ABS(see_z - lenz_z));
		
		// 視線の左右角度(seez=0を基準とした単位円)
		angle_x_to_z = -WipiTools.GetAngle360(lenz_x, lenz_z, see_x, see_z);
		
		// 回転設定
		Matrix.setIdentityM(mMatrix, 0);
		// The yaw rotation about Y is applied first, then the pitch about X; a zero angle skips
		// its rotation, which would leave the matrix unchanged anyway.
		if (angle_x_to_z != 0) {
			Matrix.rotateM(mMatrix, 0, angle_x_to_z, 0, 1, 0);
		}
		if (angle_y_to_seez != 0) {
			Matrix.rotateM(mMatrix, 0, angle_y_to_seez, 1, 0, 0);
		}
	
		// 回転後の座標を追加
		mVector2[0] = 0;
		mVector2[1] = 1;
		mVector2[2] = 0;
		mVector2[3] = 1;
		Matrix.multiplyMV(mVector, 0, mMatrix, 0, mVector2, 0);
		
		up_x = mVector[0];
		up_y = -mVector[1];
		up_z = mVector[2];
	
		return SetCameraTo(lenz_x, lenz_y, lenz_z, see_x, see_y, see_z, up_x, up_y, up_z, frame);
	}

	public PhysicsCamera SetCameraTo(float lenz_x, float lenz_y, float lenz_z, float see_x, float see_y, float see_z, float up_x, float up_y, float up_z, float frame)
	{
		PhysicsCamera camera = GetCamera();
		
		// The camera is created and registered on first use; if registration fails because the
		// world was released, the new camera is released and null is returned.
		if (camera == null) {
			camera = new PhysicsCamera(lenz_x, lenz_y, lenz_z, see_x, see_y, see_z, up_x, up_y, up_z);
	
			// 登録
			if (AddObject(camera) == false) {
				camera.Release();
				
				return null;
			}
			
		}
		
		// New and existing cameras both get their targets through SetTo with the given frame.
		camera.SetTo(lenz_x, lenz_y, lenz_z, see_x, see_y, see_z, up_x, up_y, up_z, frame);

		return camera;
	}

	public PhysicsCamera GetCamera()
	{
		// The camera is the first object with the camera system type in list order.
		return (PhysicsCamera)GetSystemObject(PhysicsObject.SYSTEMTYPE_CAMERA, 0);
	}
	
	public boolean DeleteCamera()
	{
		return DeleteSystemObject(PhysicsObject.SYSTEMTYPE_CAMERA, 0);
	}
	
	/**
	 * Returns the object_idx-th object, counted from 0, with the given system type in list order,
	 * or null if there are fewer.
	 */
	private PhysicsObject GetSystemObject(int object_system_type, int object_idx)
	{
		int cnt = 0;
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return null;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			if (object.mSystemType == object_system_type) {
				if (cnt == object_idx) {
					return object;
				}
				
				cnt++;
			}
			object = object.mNextObject;
		}

		return	null;
	}

	private boolean DeleteSystemObject(int object_system_type, int object_idx)
	{
		int cnt = 0;
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return false;
		}
		
		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			if (object.mSystemType == object_system_type) {
				
				if (cnt == object_idx) {
					// Release is called on the object in place; the loop returns without changing
					// the list links.
					object.Release();
					
					return true;
				}
				
				cnt++;
			}
			
			object = object.mNextObject;
		}

		return	false;
	}

	// 物理演算対象オブジェクトの登録
	public boolean AddObject(PhysicsObject object)
	{
		if (mPhysicsObjectPackage == null) {
			return false;
		}
		
		if (object != null) {
			// The world back-reference is set before the object joins the package.
			object.SetPhysicsWorld(this);
			mPhysicsObjectPackage.AddObject(object);
		} else {
			return false;
		}
		
		return true;
	}

	// オブジェクトの存在チェック
	public boolean Exist(PhysicsObject exist_object)
	{
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return false;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			if (object == exist_object) {
				return true;
			}
			
			object = object.mNextObject;
		}

		return	false;
	}
		
	// 指定インデックスのオブジェクト取得
	public PhysicsObject GetObject(int object_idx)
	{
		int cnt = 0;
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return null;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {	
			// This index counts only non-system objects whose mType is not -1, so it differs from
			// the package position that GetObjectList passes to GetObject.
			if (	object.mType != -1
					&& object.mSystemType == -1) {
				if (cnt == object_idx) {
					return object;
				}
				
				cnt++;
			}
			object = object.mNextObject;
		}

		return	null;
	}
	
	// 指定インデックスのオブジェクト取得
	public PhysicsObject GetObject(int object_type, int object_idx)
	{
		int cnt = 0;
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return null;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {	
			if (object.mType == object_type && object.mSystemType == -1) {
				if (cnt == object_idx) {
					return object;
				}
				
				cnt++;
			}
			object = object.mNextObject;
		}

		return	null;
		
	}
	
	// IDからオブジェクト取得
	public PhysicsObject GetObjectBySystemId(int object_system_id)
	{
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return null;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {	
			// Returns the first live object with this ID, system objects included.
			if (	(object.mType != -1 || object.mSystemType != -1)
					&& object.mSystemId == object_system_id
					) {
				return object;
			}
			
			object = object.mNextObject;
		}

		return	null;	
		
	}
	
	// 全オブジェクトの取得
	public PhysicsObject[] GetObjectList(int sort_type)
	{
		int cnt;
		boolean asc;
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return null;
		}

		/// 初期化
			
		// ソート設定
		asc = (sort_type != SORT_Z_DESC);
		
		// 解放
		mSortObjectList = null;
		mSortIdx = null;
		mSortData = null;
		
		// 領域確保
		mSortObjectList = new PhysicsObject[mPhysicsObjectPackage.GetObjectCount()];
		mSortIdx = new int[mPhysicsObjectPackage.GetObjectCount()];
		mSortData = new float[mPhysicsObjectPackage.GetObjectCount()];
		
		/// ソート対象をリストに登録
		object = mPhysicsObjectPackage.GetFirstObject();
		int n = 0;
		cnt = 0;
		while (object != null) {	
			if (object.mType != -1) {
				
				// mSortIdx keeps each entry's package position n; for sort types other than the
				// two Z values the key stays 0.
				mSortIdx[cnt] = n;
				
				// ソート対象
				if (sort_type == SORT_Z_ASC || sort_type == SORT_Z_DESC) {
					mSortData[cnt] = object.mPosition.z;
				}
				
				cnt++;
			}
			object = object.mNextObject;
			n++;
		}
		
		// ソート
		WipiTools.QuickSort(mSortData, mSortIdx, 0, (cnt-1), asc);

		// ソート順にオブジェクトを格納
		int idx;
		// After QuickSort, mSortIdx is read as the sorted order of package positions and resolved
		// through GetObject.
		for (n = 0; n < mSortObjectList.length; n++) {
			if (n < cnt) {
				idx = mSortIdx[n];
				mSortObjectList[n] = mPhysicsObjectPackage.GetObject(idx);
			} else {
				mSortObjectList[n] = null;
			}
		}
		
		return mSortObjectList;
	}


	/* ポーズ(全部)
	 * 引数:なし */
	public void Pause()
	{
		PhysicsObject object;
	
		if (mPhysicsObjectPackage == null) {
			return;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			if (object.mType != -1 || object.mSystemType != -1) {
					// Pause and Resume reach the same live objects, system objects included, while
					// the list is unchanged.
					object.Pause();
			}
			object = object.mNextObject;
		}
		
	}

	/* 再開(全部)
	 * 引数:なし */
	public void Resume()
	{
		PhysicsObject object;
		
		if (mPhysicsObjectPackage == null) {
			return;
		}

		object = mPhysicsObjectPackage.GetFirstObject();
		while (object != null) {
			if (object.mType != -1 || object.mSystemType != -1) {
				object.Resume();
			}
			object = object.mNextObject;
		}
		
	}
	
}
