/*
 * Keeps a four-corner quad as a direct buffer of x, y, z triples and draws it as a 4-vertex
 * GL_TRIANGLE_STRIP in the current color and MVP matrix, through either the GLES 2.0 or the GL10
 * path. The strip makes triangles (v0, v1, v2) and (v1, v2, v3), so v0 and v3 must be opposite
 * corners. The Set overloads rewrite the 12 stored floats in place and, like Init, negate y, so
 * screen-style coordinates that grow downward become GL coordinates that grow upward.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Gl2dRectangle extends Gl2dObject {
    // 정점 버퍼, 개수
    private FloatBuffer mVertexBuffer;

    // 정점 좌표
    private float[] mVertexArray;

    /**
     * Integer position and size; they are widened to float when stored.
     */
    public Gl2dRectangle(int x, int y, int width, int height) {
        Init(x, y, width, height);
    }

    public Gl2dRectangle() {
        Init(0, 0, 0, 0);
    }

    private void Init(int x, int y, int width, int height) {
        // Corner order is top-left, top-right, bottom-left, bottom-right. For example, x=10, y=20,
        // width=30, height=40 gives (10,-20), (40,-20), (10,-60) and (40,-60). The default
        // constructor's zero size collapses all four corners to the origin.
        mVertexArray = new float[] {
                x, -y, 0.0f,
                x + width, -y, 0.0f,
                x, -y - height, 0.0f,
                x + width, -y - height, 0.0f
        };

        mVertexBuffer = FloatArrayToBuffer(mVertexArray);
    }

    public void Set(int x, int y, int width, int height) {
        mVertexArray[0] = x;
        mVertexArray[1] = -y;
        mVertexArray[2] = 0.0f;
        mVertexArray[3] = x + width;
        mVertexArray[4] = -y;
        mVertexArray[5] = 0.0f;
        mVertexArray[6] = x;
        mVertexArray[7] = -y - height;
        mVertexArray[8] = 0.0f;
        mVertexArray[9] = x + width;
        mVertexArray[10] = -y - height;
        mVertexArray[11] = 0.0f;

        // The buffer holds exactly 12 floats, so put overwrites all of it; position(0) makes the
        // next draw read from the first corner.
        mVertexBuffer.put(mVertexArray);
        mVertexBuffer.position(0);
    }

    /**
     * Corners must be given in strip order, not perimeter order. Passing them around the edge (for
     * example top-left, top-right, bottom-right, bottom-left) would make the two triangles cross.
     */
    public void Set(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3) {
        mVertexArray[0] = x0;
        mVertexArray[1] = -y0;
        mVertexArray[2] = 0.0f;
        mVertexArray[3] = x1;
        mVertexArray[4] = -y1;
        mVertexArray[5] = 0.0f;
        mVertexArray[6] = x2;
        mVertexArray[7] = -y2;
        mVertexArray[8] = 0.0f;
        mVertexArray[9] = x3;
        mVertexArray[10] = -y3;
        mVertexArray[11] = 0.0f;

        mVertexBuffer.put(mVertexArray);
        mVertexBuffer.position(0);
    }

    /**
     * Same corner order as the integer overload; z values are kept as given, while y is still
     * negated.
     */
    public void Set(float x0, float y0, float z0, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3) {
        mVertexArray[0] = x0;
        mVertexArray[1] = -y0;
        mVertexArray[2] = z0;
        mVertexArray[3] = x1;
        mVertexArray[4] = -y1;
        mVertexArray[5] = z1;
        mVertexArray[6] = x2;
        mVertexArray[7] = -y2;
        mVertexArray[8] = z2;
        mVertexArray[9] = x3;
        mVertexArray[10] = -y3;
        mVertexArray[11] = z3;

        mVertexBuffer.put(mVertexArray);
        mVertexBuffer.position(0);
    }

    private static int muColorHandle; // 색상값
    private static int muMVPMatrixHandle; // 변환 행렬 핸들
    private static int maPositionHandle; // 정점 위치값

    /**
     * Unlike Gl2dLine, this always binds Gl3dShader.mProgram_Rect and ignores gl2dDraw.mShader and
     * its listener.
     */
    public void Draw(Gl2dDraw gl2dDraw) {
        if (gl2dDraw.mOpenGlEsVersion == 2) {
            int shaderProgram = Gl3dShader.mProgram_Rect;
            GLES20.glUseProgram(shaderProgram);
            muMVPMatrixHandle = GLES20.glGetUniformLocation(shaderProgram, "uMVPMatrix"); // 변환 행렬 핸들
            muColorHandle = GLES20.glGetUniformLocation(shaderProgram, "uColor"); // 색상값
            maPositionHandle = GLES20.glGetAttribLocation(shaderProgram, "aPosition"); // 정점 위치값
            GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(maPositionHandle);
            GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, gl2dDraw.mMVPMatrix, 0);
            GLES20.glUniform4fv(muColorHandle, 1, gl2dDraw.mColorVector, 0); // 색상 전달
            // Always draws four vertices, which is exactly what mVertexBuffer holds.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        else {
            GL10 gl = gl2dDraw.mGL;
            // Disables texturing only when the shared flag is set, then clears the flag so the
            // state and the flag stay in step.
            if (gl2dDraw.mTexture2dEnabled) {
                gl2dDraw.mTexture2dEnabled = false;
                gl.glDisable(GL10.GL_TEXTURE_2D);
            }
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    /**
     * Only drops the references. Set or Draw after this would dereference null.
     */
    public void Release() {
        mVertexBuffer = null;
        mVertexArray = null;
    }
}
