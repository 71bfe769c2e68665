// Stand-in for libGDX 0.9's GL10: the fixed-function GL interface (constants come from GLCommon).
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
}
