package com.example.screenlockerapp

/**
 * Names the launcher entry ".Four", an activity-alias of SplashActivity in the manifest.
 */
class Four
