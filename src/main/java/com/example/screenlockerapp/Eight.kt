package com.example.screenlockerapp

/**
 * Names the launcher entry ".Eight", an activity-alias of SplashActivity in the manifest.
 */
class Eight
