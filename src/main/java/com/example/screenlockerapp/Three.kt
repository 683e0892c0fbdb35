package com.example.screenlockerapp

/**
 * Names the launcher entry ".Three", an activity-alias of SplashActivity in the manifest.
 */
class Three
