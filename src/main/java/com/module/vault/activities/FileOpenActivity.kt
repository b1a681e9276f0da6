package com.module.vault.activities

import app.fileopen.FileOpenActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class FileOpenActivity : FileOpenActivityBase()
