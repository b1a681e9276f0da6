package app.safelocation.ui;

/** SafeLocationActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface SafeLocationComponent {
}
