package com.example.screenlockerapp

/**
 * Names the launcher entry ".Five", an activity-alias of SplashActivity in the manifest.
 */
class Five
