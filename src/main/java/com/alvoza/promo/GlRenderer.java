package com.alvoza.promo;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a full-screen quad with a shader program from res/raw.
 */
public abstract class GlRenderer {
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    protected final Context context;
    private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);

    public GlRenderer(Context context) {
        this.context = context;
        quad.position(0);
    }

    public void draw(int textureId, int x, int y) {
        drawQuad(textureId, x, y);
    }

    public void drawQuad(int drawSize, int x, int y) {
    }

    /**
     * Uses the program, binds the quad to aPosition, and sets uPosition (two values), uSize (one value)
     * and uExtraN (each extra array).
     */
    protected void prepareProgram(int program, int[] position, int[] size, int[][] extras) {
        GLES20.glUseProgram(program);
        int attribute = GLES20.glGetAttribLocation(program, "aPosition");
        GLES20.glEnableVertexAttribArray(attribute);
        GLES20.glVertexAttribPointer(attribute, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uPosition"), position[0], position[1]);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uSize"), size[0]);
        for (int i = 0; i < extras.length; i++) {
            GLES20.glUniform1iv(GLES20.glGetUniformLocation(program, "uExtra" + i), extras[i].length, extras[i], 0);
        }
    }
}
