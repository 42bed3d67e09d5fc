// Stand-in for the Firebase common event publisher that DataCollectionConfig keeps; nothing of it
// is called.
package app.dependency;

public interface DependencyProvider {
}
