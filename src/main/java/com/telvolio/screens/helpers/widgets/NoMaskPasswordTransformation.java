/*
 * Password transformation that returns the text unchanged, so the characters stay visible.
 */
package com.telvolio.screens.helpers.widgets;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NoMaskPasswordTransformation extends PasswordTransformationMethod {
	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return source;
	}
}
