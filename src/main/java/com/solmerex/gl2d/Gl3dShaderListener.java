/*
 * Declares one callback that takes an int shader program handle.
 */
package com.solmerex.gl2d;

public interface Gl3dShaderListener{
void onUseShader(int program);
}
