package com.minetia.systemunified.ui.activity;

import android.app.Activity;

/**
 * The class that MoreTypeActivity builds an Intent for when a small category is picked. Nothing
 * starts it: MoreTypeActivity shows that category's list in place.
 */
public class MoreActivity extends Activity {
}
