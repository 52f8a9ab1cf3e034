precision mediump float;
uniform sampler2D uTexture;
uniform float uSize;
varying vec2 vCoord;

// pixelated, in blocks of uSize pixels of a 512 pixel frame
void main() {
    float block = max(uSize, 1.0) / 512.0;
    vec2 coord = floor(vCoord / block) * block;
    gl_FragColor = texture2D(uTexture, coord);
}
