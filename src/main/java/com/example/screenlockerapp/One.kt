package com.example.screenlockerapp

/**
 * Names the launcher entry ".One", an activity-alias of SplashActivity in the manifest.
 */
class One
