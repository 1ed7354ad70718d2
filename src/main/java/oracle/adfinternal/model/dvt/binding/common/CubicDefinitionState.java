package oracle.adfinternal.model.dvt.binding.common;

import java.io.Serializable;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Editable state of a cubic binding's definition: it makes the definition and the type bindings
 * of the iterator the binding reads.
 */
public abstract class CubicDefinitionState
  implements Serializable
{
  /**
   * Fixed so a serialized state still reads after this class is rebuilt.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Defaults to false. Nothing here copies it into the definition.
   */
  protected boolean m_caching = false;

  public boolean isCaching()
  {
    return m_caching;
  }

  public void setCaching(boolean caching)
  {
    m_caching = caching;
  }

  /**
   * No result is cached: each call generates the type bindings again.
   */
  public JUCtrlHierTypeBinding[] getTypeBindings(DCIteratorBinding iterBinding)
  {
    return generateTypeBindings(iterBinding);
  }

  protected abstract JUCtrlHierTypeBinding[] generateTypeBindings(DCIteratorBinding iterBinding);

  /**
   * The rowset state returns a TransformDefinition that keeps reading this state.
   */
  public abstract CubicDefinition createCubicDefinition();
}
