package app.lock.compose;

/** SetPatternActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface SetPatternComponent {
}
