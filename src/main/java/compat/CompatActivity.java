package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Name the app's code uses for AppCompat's AppCompatActivity.
 */
public class CompatActivity extends AppCompatActivity {
}
