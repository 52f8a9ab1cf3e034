package com.alvoza.promo;

import android.content.Context;
import android.opengl.GLES20;

public class QuadRenderer extends GlRenderer {
    private int program;

    public QuadRenderer(Context context) {
        super(context);
        program = GlUtils.createProgramFromResources(context,
                R.raw.vertex_shader,
                R.raw.fragment_shader_a);
    }

    @Override
    public void draw(int textureId, int x, int y) {
        prepareProgram(program,
                new int[] { x, y },
                new int[] { textureId },
                new int[0][]);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
