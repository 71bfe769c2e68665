// Stand-in for libGDX 0.9's Matrix4: an opaque matrix (nothing is rendered).
package com.badlogic.gdx.math;

public class Matrix4 {
}
