/*
 * Inflates activity_analog_telephone on a plain AppCompatActivity and adds no behaviour of its
 * own.
 */
package com.cytevan.tool.module.tools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytevan.tool.R;

public class AnalogTelephoneActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_analog_telephone);
    }
}
