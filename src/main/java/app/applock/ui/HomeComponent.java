package app.applock.ui;

/** HomeActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface HomeComponent {
}
