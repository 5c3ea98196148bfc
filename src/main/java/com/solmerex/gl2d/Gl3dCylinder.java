/*
 * Builds a tube or truncated cone as one triangle strip whose vertices alternate between an upper
 * and a lower ring. Init sizes the arrays and places the rings. Set recomputes every vertex
 * through the caller's billboard matrix, fills both end colors and copies the arrays into the
 * native buffers. Draw hands those buffers to either the ES 2.0 shader program or the GL10 fixed
 * pipeline.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.solmerex.wipi.WipiTools;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Gl3dCylinder extends Gl2dObject {

  /**
   * Static, so all cylinders share this scratch matrix, which Set overwrites for every vertex.
   */
  private static float[] mMatrix = new float[16];
  private static float[] mMatrix2 = new float[16];

  // shader 관련.
  private static int muMVPMatrixHandle;
  private static int maPositionHandle;
  private static int maColorHandle;

  private FloatBuffer mVertexBuffer;
  private FloatBuffer mColorBuffer;

  private float[] mVertexArray;
  private float[] mColorArray;

  /**
   * Vertices per ring; it must be at least 2, because each angle step divides by the count minus
   * one.
   */
  private int mAngleCount;

  // 생성자 - 원 크기로
  public Gl3dCylinder(float fUpX, float fUpY, float fUpZ, float fUpDiameter, float fDownX, float fDownY, float fDownZ, float fDownDiameter) {
    mAngleCount = 8;

    Init(fUpX, fUpY, fUpZ, fUpDiameter, fDownX, fDownY, fDownZ, fDownDiameter);
  }

  public Gl3dCylinder() {
    mAngleCount = 8;

    Init(0, 0, 0, 0, 0, 0, 0, 0);
  }

  public Gl3dCylinder(int AngleCount) {
    mAngleCount = AngleCount;
    Init(0, 0, 0, 0, 0, 0, 0, 0);
  }

  // 초기화
  private void Init(float fUpX, float fUpY, float fUpZ, float fUpDiameter, float fDownX, float fDownY, float fDownZ, float fDownDiameter) {
    int nAngleCount = mAngleCount;
    float fUpRadius   = fUpDiameter / 2;
    float fDownRadius = fDownDiameter / 2;

    // Each step holds two vertices: top xyz then bottom xyz (6 floats), and top rgba then bottom
    // rgba (8 floats); 8 steps give 16 vertices.
    mVertexArray = new float[nAngleCount * 2 * 3];
    mColorArray  = new float[nAngleCount * 2 * 4];

    for (int nAngle = 0; nAngle < nAngleCount; nAngle++) {
      // The division is on ints before the float conversion: with 8 steps the angles are 0, 51,
      // 102, ... 308, 360, so the last pair repeats the first and closes the tube.
      float fAngle = nAngle * 360 / (nAngleCount - 1);
      int nVertexOffset = nAngle * 6;

      // 위쪽
      mVertexArray[nVertexOffset + 0] = fUpX + WipiTools.GetArcX(fAngle, fUpRadius);
      mVertexArray[nVertexOffset + 1] = -(fUpY + WipiTools.GetArcY(fAngle, fUpRadius));
      mVertexArray[nVertexOffset + 2] = fUpZ;

      // 아래쪽
      mVertexArray[nVertexOffset + 3] = fDownX + WipiTools.GetArcX(fAngle, fDownRadius);
      mVertexArray[nVertexOffset + 4] = -(fDownY + WipiTools.GetArcY(fAngle, fDownRadius));
      mVertexArray[nVertexOffset + 5] = fDownZ;
    }

    mVertexBuffer = FloatArrayToBuffer(mVertexArray);
    // The color array stays all zeros until Set fills it.
    mColorBuffer = FloatArrayToBuffer(mColorArray);
  }

  // 값 세팅
  public void Set(float fUpX, float fUpY, float fUpZ, float fUpDiameter, float[] fUpColor,
                  float fDownX, float fDownY, float fDownZ, float fDownDiameter, float[] fDownColor, Gl2dDraw GL) {
    int nAngleCount = mAngleCount;
    float fUpRadius = fUpDiameter / 2;
    float fDownRadius = fDownDiameter / 2;

    for (int nAngle = 0; nAngle < nAngleCount; nAngle++) {
      float fAngle = nAngle * 360 / (nAngleCount - 1);
      int nVertexOffset = nAngle * 6;
      int nColorOffset  = nAngle * 8;

      // 위쪽
      Matrix.translateM(mMatrix2, 0, GL.mBillboardFullMatrix, 0, WipiTools.GetArcX(fAngle, fUpRadius), -WipiTools.GetArcY(fAngle, fUpRadius), 0);
      // translateM multiplies the billboard matrix by a translation of the ring offset, so
      // elements 12 to 14 hold that offset carried through the matrix plus the matrix's own
      // translation; the ring center is then added.
      mVertexArray[nVertexOffset + 0] = fUpX + mMatrix2[12];
      mVertexArray[nVertexOffset + 1] = -fUpY + mMatrix2[13];
      mVertexArray[nVertexOffset + 2] = fUpZ  + mMatrix2[14];

      // Each color array needs at least four entries, used as red, green, blue and alpha.
      mColorArray[nColorOffset + 0] = fUpColor[0];
      mColorArray[nColorOffset + 1] = fUpColor[1];
      mColorArray[nColorOffset + 2] = fUpColor[2];
      mColorArray[nColorOffset + 3] = fUpColor[3];

      // 아래쪽
      Matrix.translateM(mMatrix2, 0, GL.mBillboardFullMatrix, 0, WipiTools.GetArcX(fAngle, fDownRadius), -WipiTools.GetArcY(fAngle, fDownRadius), 0);
      mVertexArray[nVertexOffset + 3] = fDownX + mMatrix2[12];
      mVertexArray[nVertexOffset + 4] = -fDownY + mMatrix2[13];
      mVertexArray[nVertexOffset + 5] = fDownZ  + mMatrix2[14];

      mColorArray[nColorOffset + 4] = fDownColor[0];
      mColorArray[nColorOffset + 5] = fDownColor[1];
      mColorArray[nColorOffset + 6] = fDownColor[2];
      mColorArray[nColorOffset + 7] = fDownColor[3];
    }

    // put leaves the position at the end; rewinding lets GL read from the start and lets the next
    // Set overwrite from index 0.
    mVertexBuffer.put(mVertexArray);
    mVertexBuffer.position(0);

    mColorBuffer.put(mColorArray);
    mColorBuffer.position(0);
  }

  // 그린다
  public void Draw(Gl2dDraw GL) {
    float fAlpha = GL.mA;
    int nMaxAlpha = GL.mMaxAlpha;

    GL.SetBlend();

    if (GL.mOpenGlEsVersion == 2) {
      GLES20.glUseProgram(Gl3dShader.mProgram_RectColor);

      muMVPMatrixHandle = GLES20.glGetUniformLocation(Gl3dShader.mProgram_RectColor, "uMVPMatrix");
      maPositionHandle = GLES20.glGetAttribLocation(Gl3dShader.mProgram_RectColor, "aPosition");
      maColorHandle = GLES20.glGetAttribLocation(Gl3dShader.mProgram_RectColor, "aColor");

      GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
      GLES20.glEnableVertexAttribArray(maPositionHandle);
      GLES20.glVertexAttribPointer(maColorHandle, 4, GLES20.GL_FLOAT, false, 0, mColorBuffer);
      GLES20.glEnableVertexAttribArray(maColorHandle);
      GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, GL.mMVPMatrix, 0);

      // With 8 steps this draws 16 vertices; because top and bottom alternate, each consecutive
      // triple forms one side triangle.
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexArray.length / 3);
    } else {
      GL10 gl = GL.mGL;

      // Texturing is turned off only when GL's flag says it is on, and the flag is cleared to
      // match.
      if (GL.mTexture2dEnabled) {
        GL.mTexture2dEnabled = false;
        gl.glDisable(GL10.GL_TEXTURE_2D);
      }

      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
      gl.glColorPointer(4, GL10.GL_FLOAT, 0, mColorBuffer);

      // Smooth shading blends the top and bottom colors along the wall; flat shading is restored
      // afterwards.
      gl.glShadeModel(GL10.GL_SMOOTH);
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, mVertexArray.length / 3);
      gl.glShadeModel(GL10.GL_FLAT);
    }
  }

  // 해제
  public void Release() {
    // After this, Set or Draw would fail on the null arrays and buffers.
    mVertexBuffer = null;
    mVertexArray = null;

    mColorBuffer = null;
    mColorArray = null;
  }
}
