package messaging;

public final class ViewRequest {

  public Object viewType;
}
