package com.telvolio.screens.helpers.widgets;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoMaskPasswordTransformationTest {
    @Test
    public void passwordFieldShowsItsTextUnmasked() {
        EditText pin = new EditText(RuntimeEnvironment.getApplication());
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setTransformationMethod(new NoMaskPasswordTransformation());
        pin.setText("1234");
        pin.measure(0, 0);
        pin.layout(0, 0, pin.getMeasuredWidth(), pin.getMeasuredHeight());
        assertEquals("1234", pin.getLayout().getText().toString());
    }
}
