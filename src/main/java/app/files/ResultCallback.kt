package app.files

/** What the file screen does once a delete or a copy of the selection has finished. */
typealias ResultCallback = () -> Unit
