// Stand-in for libGDX 0.9's Files: opens files from the Android assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	FileHandle internal(String path);
}
