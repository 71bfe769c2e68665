/*
 * Fixed category values that an Item can carry through setCategory.
 */
package com.org.domain;

public enum LogoCategory {

	Food,
	
	/**
	 *　科技
	 */
	Tech,
	
	Life, Industry, Fashion,Others
}
