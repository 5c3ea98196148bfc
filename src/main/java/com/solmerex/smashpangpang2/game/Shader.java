package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl3dShader;

//[ Source Code ] --------------------------------------------------------------------------------------------------------
//	Shader
//	* A plain stand-in for the match's own shader, like its sibling gl2d.Gl3dShader: the game's shader sources are
//	  not in the tree. The simple skinning program (used while a character is drawn untinted and opaque) skins
//	  with the 55 bone matrices Gl3dModel uploads in uModelView and draws the plain texture.
// ------------------------------------------------------------------------------------------------------------------------
public class Shader {
	public static int mProgram_Image_Skinning_Simple;

	static final String V_SKIN_SIMPLE = "uniform mat4 uMVPMatrix; uniform mat4 uModelView[55];"
			+ " attribute vec4 aPosition; attribute vec4 aBoneIdx; attribute vec4 aBoneWeight; attribute vec2 aTexCoord; varying vec2 vTexCoord;"
			+ " void main() { vec4 p = aBoneWeight.x * (uModelView[int(aBoneIdx.x)] * aPosition) + aBoneWeight.y * (uModelView[int(aBoneIdx.y)] * aPosition)"
			+ " + aBoneWeight.z * (uModelView[int(aBoneIdx.z)] * aPosition) + aBoneWeight.w * (uModelView[int(aBoneIdx.w)] * aPosition);"
			+ " gl_Position = uMVPMatrix * p; vTexCoord = aTexCoord; }";
	static final String F_TEX_SIMPLE = "precision mediump float; uniform sampler2D uTexture; varying vec2 vTexCoord;"
			+ " void main() { gl_FragColor = texture2D(uTexture, vTexCoord); }";

	/** Programs die with their GL context, so every new surface builds it again. */
	public static void onSurfaceCreated() {
		mProgram_Image_Skinning_Simple = Gl3dShader.Build(V_SKIN_SIMPLE, F_TEX_SIMPLE);
	}
}
