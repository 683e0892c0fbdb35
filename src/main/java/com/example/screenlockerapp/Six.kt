package com.example.screenlockerapp

/**
 * Names the launcher entry ".Six", an activity-alias of SplashActivity in the manifest.
 */
class Six
