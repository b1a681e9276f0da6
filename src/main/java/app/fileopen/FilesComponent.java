package app.fileopen;

/** FilesActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface FilesComponent {
}
