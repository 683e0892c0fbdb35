package com.example.screenlockerapp

/**
 * Names the launcher entry ".Two", an activity-alias of SplashActivity in the manifest.
 */
class Two
