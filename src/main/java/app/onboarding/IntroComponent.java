package app.onboarding;

/** IntroActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface IntroComponent {
}
