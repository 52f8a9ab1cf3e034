package com.alvoza.promo;

import android.content.Context;
import android.opengl.GLES20;

public class FrameRendererA extends GlRenderer {

    private int programHandle;

    public FrameRendererA(Context context) {
        super(context);

        this.programHandle = GlUtils.createProgramFromResources(context, R.raw.vertex_shader,
                R.raw.fragment_shader_a);
    }

    @Override
    public void drawQuad(int drawSize, int x, int y) {
        int[] position = {x, y};
        int[] size = {drawSize};
        prepareProgram(programHandle, position, size, new int[][] {});
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

}
