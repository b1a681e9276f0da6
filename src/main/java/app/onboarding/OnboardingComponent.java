package app.onboarding;

/** OnboardingActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface OnboardingComponent {
}
