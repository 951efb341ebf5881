package com.evtato.ecomm.platformutil.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.ui.login.models.SignInModel;
import com.evtato.ecomm.ui.verification.models.VerificationModel;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;

import standin.ShopServer;

/**
 * Catches the one call a model makes on its callback (any of the app's callback interfaces),
 * with the thread it came on, and lets the main looper run until it has come.
 */
public final class ModelReply {

    public String method;
    public Object[] args;
    public boolean onMainThread;

    /** A callback of the type; with names given, only calls of those methods count. */
    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> callbackType, String... only) {
        return (T) Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType},
                (proxy, m, a) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode")
                                ? System.identityHashCode(proxy) : "ModelReply";
                    }
                    if (method == null && (only.length == 0 || Arrays.asList(only).contains(m.getName()))) {
                        method = m.getName();
                        args = a == null ? new Object[0] : a;
                        onMainThread = Looper.myLooper() == Looper.getMainLooper();
                    }
                    return null;
                });
    }

    /** Catches the first value the LiveData that NetworkHelper's client returned is given. */
    public <T> ModelReply of(LiveData<T> liveData) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                liveData.removeObserver(this);
                method = "onChanged";
                args = new Object[]{value};
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        return this;
    }

    /** Runs the main looper (and waits for the network threads) until the callback was called. */
    public ModelReply await(AppDriver app) {
        for (int i = 0; i < 250 && method == null; i++) {
            app.step();
        }
        assertTrue("no callback", method != null);
        return this;
    }

    /** Signs an Indian number in through the app's sign-in and verification models, with the OTP the stand-in sent. */
    public static void signIn(AppDriver app, ShopServer server, String number) {
        User user = new User();
        user.setCountryCode(91);
        user.setUserCountryCode("+91");
        user.setUserNumber("+91" + number);
        user.setNumWithoutCode(number);
        ModelReply sent = new ModelReply();
        new SignInModel().authenticateUser(user, sent.as(ISignInCallback.class));
        assertEquals("setForVerification", sent.await(app).method);
        ModelReply verified = new ModelReply();
        new VerificationModel().confirmUser(user, server.lastOtp(number), new HashMap<>(),
                verified.as(ICommonAuthCallback.class), "confirm_signin");
        assertEquals("onSuccess", verified.await(app).method);
    }

    @SuppressWarnings("unchecked")
    public <T> T arg(int i) {
        return (T) args[i];
    }
}
