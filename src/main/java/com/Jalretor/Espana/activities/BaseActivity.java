package com.Jalretor.Espana.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Superclass of the account screens.
 */
public class BaseActivity extends AppCompatActivity {
}
