package app.applock.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity;

import app.fileopen.ActivityInjector;

public abstract class ChangeIconActivityBase extends AppCompatActivity implements p4.b_2 {
    public n4.i_2 viewModelHolder;
    public volatile n4.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ChangeIconActivityBase() {
        // Registered in the constructor so injection runs when the context is ready, before
        // onCreate.
        addOnContextAvailableListener(new ActivityInjector((ChangeIconActivity) this, 2));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m4.b_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked lock with a volatile field, so only one manager is ever made and other
     * threads see it fully built.
     */
    public final n4.b_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new n4.b_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only when the application implements p4.b_2; otherwise it stays null.
        if ((getApplication() instanceof p4.b_2) && (this.viewModelHolder = componentManager().c()).a()) {
            this.viewModelHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder; otherwise clears what onCreate stored.
        n4.i_2 holder = this.viewModelHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
