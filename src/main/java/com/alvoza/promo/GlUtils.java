package com.alvoza.promo;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.InputStream;
import java.util.Scanner;

public final class GlUtils {

    /** Compiles the two shaders from res/raw and links them into a program. */
    public static int createProgramFromResources(Context context, int vertexResId, int fragmentResId) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, readRaw(context, vertexResId)));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentResId)));
        GLES20.glLinkProgram(program);
        return program;
    }

    static String readRaw(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read shader " + resId, e);
        }
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("GlUtils", "Shader did not compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
