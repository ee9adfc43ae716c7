// Stand-in for Google Sign-In's GoogleSignIn: an account is signed in only from a sign-in result
// Intent (its AccountManager.KEY_ACCOUNT_NAME extra is the email), and is then kept in
// SharedPreferences as the last signed-in account until GoogleSignInClient.signOut.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private static final String KEY_EMAIL = "email";
    private static Context appContext;

    private GoogleSignIn() {
    }

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(appContext);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = preferences(context).getString(KEY_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null || appContext == null)
            return Tasks.forException(new IllegalStateException("No signed-in account in the result"));
        preferences(appContext).edit().putString(KEY_EMAIL, email).commit();
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
