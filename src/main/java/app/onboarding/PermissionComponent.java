package app.onboarding;

/** PermissionActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface PermissionComponent {
}
