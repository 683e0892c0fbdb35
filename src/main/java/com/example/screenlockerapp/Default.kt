package com.example.screenlockerapp

/**
 * Names the launcher entry ".Default", an activity-alias of SplashActivity in the manifest.
 */
class Default
