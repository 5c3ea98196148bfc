package com.solmerex.smashpangpang2.globaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solmerex.gl2d.Gl3dMesh;
import com.solmerex.gl2d.Gl3dModel;
import com.solmerex.resmanager.RmAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Global3dModelTest {
	@After
	public void tearDown() {
		Global3dModel.Release();
	}

	@Test
	public void modelLoadsFromItsPack() {
		Gl3dModel.Init(new RmAssets(RuntimeEnvironment.getApplication()));
		Global3dModel.Init();
		Global3dModel.LoadPetModel(2);
		Gl3dMesh[] meshes = Global3dModel.Pet[2][6].mGl3dMesh;
		assertNotNull(meshes);
		assertEquals(1, meshes.length);
		assertEquals(8, meshes[0].mVertexCount);
		assertEquals(12, meshes[0].mFaceCount);
	}
}
