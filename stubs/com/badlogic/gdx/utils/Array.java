// Stand-in for libGDX 0.9's Array: a growable list with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
	public int size;
	private final ArrayList<T> list = new ArrayList<T>();

	public void add(T value) {
		list.add(value);
		size = list.size();
	}

	public T get(int index) {
		return list.get(index);
	}

	public void clear() {
		list.clear();
		size = 0;
	}

	@Override
	public Iterator<T> iterator() {
		return Collections.unmodifiableList(list).iterator();
	}
}
