// Short name under which the project uses the Firebase stand-in's FirebaseApp.
package pa

typealias e_2 = com.google.firebase.FirebaseApp
