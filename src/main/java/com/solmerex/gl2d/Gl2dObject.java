/*
 * Gives drawable shapes static helpers that copy Java arrays into direct, native-ordered NIO
 * buffers for GL pointer calls, plus tracking of the current and previous shader program. Each
 * helper allocates length times element size in bytes, sets native byte order, copies the data and
 * rewinds to position 0.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

class Gl2dObject {
    public static FloatBuffer FloatArrayToBuffer(float[] floatArray) {
        // GL reads the buffer's memory directly, so it must be direct and in the platform's byte
        // order; for example, 6 floats take 24 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(floatArray.length * Float.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(floatArray);
        // put leaves the position at the end, and GL reads from the current position, so the
        // buffer is rewound.
        floatBuffer.position(0);
        return floatBuffer;

    }

    /**
     * Copies only floatArray[offset] up to offset + length - 1, and sizes the buffer to length.
     * For example, offset 3 and length 6 copy elements 3 to 8.
     */
    public static FloatBuffer FloatArrayToBuffer(float[] floatArray, int offset, int length) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(length * Float.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(floatArray, offset, length);
        floatBuffer.position(0);
        return floatBuffer;

    }

    public static IntBuffer IntArrayToBuffer(int[] intArray) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(intArray.length * Integer.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(intArray);
        intBuffer.position(0);
        return intBuffer;
    }

    public static ShortBuffer ShortArrayToBuffer(short[] shortArray) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(shortArray.length * Short.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.put(shortArray);
        shortBuffer.position(0);
        return shortBuffer;
    }

    public static ByteBuffer ByteArrayToBuffer(byte[] byteArray) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(byteArray.length);
        // Byte order does not change single bytes, but it matters if the buffer is later viewed as
        // a wider type.
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(byteArray);
        byteBuffer.position(0);
        return byteBuffer;
    }

    public int mShaderProgram;
    public int mPrevShaderProgram;
    /**
     * Saves the outgoing program so a caller can switch back, but only one level is kept. Gl2dLine
     * and Gl2dRectangle call GLES20.glUseProgram directly, so their changes do not update these
     * fields.
     */
    public void UseProgram(int program) {
        mPrevShaderProgram = mShaderProgram;
        mShaderProgram = program;
        GLES20.glUseProgram(program);
    }
}
