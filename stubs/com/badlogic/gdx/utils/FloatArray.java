// Stand-in for libGDX 0.9's FloatArray: a growable float list with public items and size.
package com.badlogic.gdx.utils;

public class FloatArray {
	public float[] items = new float[16];
	public int size;

	public void add(float value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	public float get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		return items[index];
	}

	public void clear() {
		size = 0;
	}
}
