package dev.com.caipucookbook.bean;

/**
 * One snow flake drawn by SnowWindow: its position and its radius, in pixels.
 */
public class SnowFlake {
    private float x;
    private float y;
    // 半径
    private float size;

    /**
     * size is a radius, so a flake of size 3 spans 6 pixels. No value is checked.
     */
    public SnowFlake(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
