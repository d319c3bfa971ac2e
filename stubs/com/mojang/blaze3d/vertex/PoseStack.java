// Stand-in for the game's PoseStack: the stand-in draws nothing, so transforms do nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {}

    public void popPose() {}

    public void translate(float x, float y, float z) {}

    public void scale(float x, float y, float z) {}
}
