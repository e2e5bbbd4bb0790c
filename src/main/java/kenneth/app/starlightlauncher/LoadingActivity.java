/*
 * Routes the launch. After the base onCreate, it reads the setup-finished flag from
 * sharedPreferences (default false), finishes itself, and starts MainActivity if the flag is set
 * or SetupActivity otherwise.
 */
package kenneth.app.starlightlauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import base.LoadingActivityBase;

import kenneth.app.starlightlauncher.setup.SetupActivity;

public final class LoadingActivity extends LoadingActivityBase {
   public SharedPreferences sharedPreferences;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // sharedPreferences is used without a null check, so it must be assigned before onCreate
      // reaches this line.
      SharedPreferences preferences = this.sharedPreferences;

      boolean setupFinished;
      if(preferences.getBoolean(this.getString(R.string.pref_key_setup_finished), false)) {
         setupFinished = true;
      } else {
         setupFinished = false;
      }

      this.finish();
      Intent intent;
      if(setupFinished) {
         intent = new Intent(this, MainActivity.class);
         // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is reused and
         // activities above it are cleared, instead of a second copy being stacked.
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         this.startActivity(intent);
      } else {
         intent = new Intent(this, SetupActivity.class);
         this.startActivity(intent);
      }

   }
}
