/*
 * Holds one line segment, or several segments, as a direct buffer of x, y, z triples, and draws
 * them as GL_LINES through either the GLES 2.0 shader path or the GL10 path, chosen by
 * gl2dDraw.mOpenGlEsVersion. The coordinate constructors and both Set overloads store y negated
 * and write into the same array and buffer, so moving a line allocates nothing. Set needs
 * mVertexArray, which only the coordinate constructors create, and Set or Draw after Release would
 * meet null fields.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Gl2dLine extends Gl2dObject {
    // 정점 버퍼, 개수
    private FloatBuffer mVertexBuffer;
    /**
     * Vertex count passed to glDrawArrays; GL_LINES joins vertices in pairs, so 2 draws one
     * segment and 4 draws two separate segments.
     */
    private int mPointCount;

    // 선 좌표
    private float[] mVertexArray;

    public Gl2dLine(float sx, float sy, float ex, float ey) {
        Init(sx, sy, 0.0f, ex, ey, 0.0f);
    }

    public Gl2dLine(float sx, float sy, float sz, float ex, float ey, float ez) {
        Init(sx, sy, sz, ex, ey, ez);
    }

    public Gl2dLine() {
        Init(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Uses the given triples as they are, without the y flip. For example, 12 floats give 4 points
     * and 2 segments; a trailing partial triple is dropped by the integer division. mVertexArray
     * stays null here.
     */
    public Gl2dLine(float[] lineVertices) {
        mVertexBuffer = FloatArrayToBuffer(lineVertices);
        mPointCount = lineVertices.length / 3;
    }

    private void Init(float sx, float sy, float sz, float ex, float ey, float ez) {
        // For example, (10, 20) to (30, 40) is stored as (10, -20, 0, 30, -40, 0).
        mVertexArray = new float[] {sx, -sy, sz, ex, -ey, ez };
        mVertexBuffer = FloatArrayToBuffer(mVertexArray);
        mPointCount = 2;
    }

    /**
     * The 2D overload forces z to 0 and applies the same y flip as Init.
     */
    public void Set(float sx, float sy, float ex, float ey) {
        mVertexArray[0] = sx;
        mVertexArray[1] = -sy;
        mVertexArray[2] = 0.0f;
        mVertexArray[3] = ex;
        mVertexArray[4] = -ey;
        mVertexArray[5] = 0.0f;

        // The buffer's capacity is 6, so put fills it exactly from position 0; position(0) then
        // rewinds it so the GL pointer calls read from the first float.
        mVertexBuffer.put(mVertexArray);
        mVertexBuffer.position(0);
    }

    public void Set(float sx, float sy, float sz, float ex, float ey, float ez) {
        mVertexArray[0] = sx;
        mVertexArray[1] = -sy;
        mVertexArray[2] = sz;
        mVertexArray[3] = ex;
        mVertexArray[4] = -ey;
        mVertexArray[5] = ez;

        mVertexBuffer.put(mVertexArray);
        mVertexBuffer.position(0);
    }

    /**
     * These handles are static and shared by every line, but Draw looks them up again each call,
     * so they only match the program that was just bound.
     */
    private static int muColorHandle; // 색상값
    private static int muMVPMatrixHandle; // 변환 행렬 핸들
    private static int maPositionHandle; // 정점 위치값

    public void Draw(Gl2dDraw gl2dDraw) {
        if (gl2dDraw.mOpenGlEsVersion == 2) {
            // The default program is used unless gl2dDraw.mShader is something other than -1. The
            // listener runs after glUseProgram, so it acts on the program that is already active.
            int shaderProgram = Gl3dShader.mProgram_Rect;
            if (gl2dDraw.mShader != -1) {
                shaderProgram = gl2dDraw.mShader;
                GLES20.glUseProgram(shaderProgram);
                if (gl2dDraw.mShaderListener != null) {
                    gl2dDraw.mShaderListener.onUseShader(shaderProgram);
                }
            }
            else {
                GLES20.glUseProgram(shaderProgram);
            }
            muMVPMatrixHandle = GLES20.glGetUniformLocation(shaderProgram, "uMVPMatrix"); // 변환 행렬 핸들
            muColorHandle = GLES20.glGetUniformLocation(shaderProgram, "uColor"); // 색상값
            maPositionHandle = GLES20.glGetAttribLocation(shaderProgram, "aPosition"); // 정점 위치값
            // Each vertex has 3 tightly packed floats (stride 0), matching the triples in
            // mVertexBuffer.
            GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(maPositionHandle);
            GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, gl2dDraw.mMVPMatrix, 0);
            GLES20.glUniform4fv(muColorHandle, 1, gl2dDraw.mColorVector, 0); // 색상 전달
            GLES20.glDrawArrays(GLES20.GL_LINES, 0, mPointCount);
        }
        else {
            GL10 gl = gl2dDraw.mGL;
            // Texturing is switched off only when the shared flag says it is on, and the flag is
            // cleared so later draws can tell its state.
            if (gl2dDraw.mTexture2dEnabled) {
                gl2dDraw.mTexture2dEnabled = false;
                gl.glDisable(GL10.GL_TEXTURE_2D);
            }
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
            gl.glDrawArrays(GL10.GL_LINES, 0, mPointCount);
        }
    }

    /**
     * Only drops the references; the direct buffer's memory goes when it is garbage collected.
     */
    public void Release() {
        mVertexBuffer = null;
        mVertexArray = null;
    }
}
