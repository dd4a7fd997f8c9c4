package app.pickup
